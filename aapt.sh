#!/usr/bin/env bash
# Makes R for the app and every library package, and the resource table (resources.ap_) that
# Robolectric loads, from src/main/res plus each AAR's res/.
set -e
target="$1"; aars="$2"
cd "$(dirname "$0")"
mkdir -p "$target/generated-sources/r"
res=(-S src/main/res); pkgs=com.sylatia.utils:com.sylatia.stickyrefreshlibrary
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$pkgs"
