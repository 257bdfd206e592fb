// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

/** Device registration, accounts, login, profile, school binding, links and uploads. */
final class CoreHandlers {
    private final Store s;

    CoreHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.open("/deviceRegist", this::deviceRegist);
        r.on("/loginSend", this::loginSend);
        r.on("/regist", this::regist);
        r.on("/modifyPassword", this::modifyPassword);
        r.on("/login", this::login);
        r.on("/logout", this::logout);
        r.on("/sys/universal/basic", q -> basic(q.user()));
        r.on("/sys/universal/balance", q -> J.d(q.user(), "balance", 0));
        r.on("/sys/cons/link", this::consLink);
        r.on("/sys/share/linkAll", this::shareLinks);
        r.on("/crm/account/updatePhoneSendSMS", this::updatePhoneSendSms);
        r.on("/crm/account/updatePhone", this::updatePhone);
        r.on("/crm/account/updateUserInfo", this::updateUserInfo);
        r.on("/crm/account/updatePass", this::updatePass);
        r.on("/crm/account/validateSchool", q -> J.o("flag", !J.b(q.user(), "auth")));
        r.on("/crm/account/certificate", this::certificate);
        r.on("/sys/ocr/info", this::ocr);
        r.on("/education/student/certificate", this::bindSchool);
        r.on("/education/student", this::transInfo);
        r.on("/upload", this::upload);
    }

    /** UserBasicInfoBean: the user row without its password, with the community tag of a bound student. */
    static JsonObject basic(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.addProperty("isAuth", J.b(user, "auth"));
        // a student bound to a school has its circle in the community
        if (J.b(user, "auth")) o.addProperty("schoolContentTag", J.s(user, "schoolName"));
        return o;
    }

    static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw ApiException.bad("手机号码不正确");
    }

    private Object deviceRegist(Req q) {
        String version = q.str("clientVersion");
        String min = J.s(s.config, "minClientVersion");
        if (version != null && min != null && compareVersions(version, min) < 0) {
            throw new ApiException(601, "当前版本过低，请更新到最新版本");
        }
        Store.Session session = q.session;
        if (session == null) session = s.sessions.get(q.str("token"));
        if (session == null) {
            session = new Store.Session(UUID.randomUUID().toString().replace("-", ""));
            s.sessions.put(session.token, session);
        }
        return J.o("token", session.token, "loginFlag", session.userId != null && !session.replaced);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, r = i < y.length ? parseInt(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int parseInt(String v) {
        String digits = v.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object loginSend(Req q) {
        String phone = q.need("phone", "手机号码不能为空");
        checkPhone(phone);
        s.sendSms(phone);
        return null;
    }

    private Object regist(Req q) {
        String phone = q.need("phone", "手机号码不能为空");
        checkPhone(phone);
        String password = q.need("password", "密码不能为空");
        if (s.find("users", "phone", phone) != null) throw ApiException.bad("该手机号已注册");
        if (password.length() < 6) throw ApiException.bad("密码必须至少6个字符");
        s.checkSms(phone, q.str("code"));
        s.add("users", J.o("phone", phone, "password", password, "nickName", "学员" + phone.substring(7),
                "name", null, "logo", null, "sex", "UNKNOW", "cardCode", null, "drivingPermitted", "C1",
                "schoolId", null, "schoolName", null, "auth", false, "authentication", "NO",
                "balance", 0.0, "gold", 0, "carPoint", 0.0, "createdAt", Store.now()));
        return "注册成功";
    }

    private Object modifyPassword(Req q) {
        String phone = q.need("phone", "手机号码不能为空");
        String password = q.need("password", "密码不能为空");
        JsonObject user = s.find("users", "phone", phone);
        if (user == null) throw ApiException.bad("该手机号未注册");
        if (password.length() < 6) throw ApiException.bad("密码必须至少6个字符");
        s.checkSms(phone, q.str("code"));
        user.addProperty("password", password);
        return "密码修改成功";
    }

    private Object login(Req q) {
        String phone = q.need("phone", "手机号码不能为空");
        String code = q.need("code", "密码不能为空");
        JsonObject user = s.find("users", "phone", phone);
        if ("SMS".equals(q.str("verifyType"))) {
            s.checkSms(phone, code);
            if (user == null) throw ApiException.bad("该手机号未注册");
        } else if (user == null || !code.equals(J.s(user, "password"))) {
            throw ApiException.bad("手机号或密码错误");
        }
        long id = J.l(user, "id");
        for (Store.Session other : s.sessions.values()) {
            if (other != q.session && other.userId != null && other.userId == id) other.replaced = true;
        }
        q.session.userId = id;
        q.session.replaced = false;
        user.addProperty("pushDeviceId", q.str("pushDeviceId"));
        String sex = J.s(user, "sex");
        return J.o("id", id, "phone", phone, "token", q.session.token, "nickName", J.s(user, "nickName"),
                "sex", "MALE".equals(sex) ? 1 : "FEMALE".equals(sex) ? 2 : 0,
                "newUser", J.s(user, "schoolId") == null, "schoolId", J.l(user, "schoolId"),
                "schoolName", J.s(user, "schoolName"), "drivingType", J.s(user, "drivingPermitted"),
                "UsName", J.s(user, "name"), "UsLogo", J.s(user, "logo"), "role", "STUDENT");
    }

    private Object logout(Req q) {
        q.session.userId = null;
        return null;
    }

    private Object consLink(Req q) {
        String position = q.need("position", "缺少位置参数");
        if (!J.has(J.obj(s.config, "pages"), position)) throw ApiException.bad("链接不存在");
        return s.baseUrl + "/pages/" + position;
    }

    /** Map of share type to {url, title, content, alertPicture}; a type given in the body narrows it. */
    private Object shareLinks(Req q) {
        JsonObject all = J.obj(s.config, "shares");
        String type = q.str("type");
        if (type == null) return all;
        if (!J.has(all, type)) throw ApiException.bad("分享内容不存在");
        return J.o(type, all.get(type));
    }

    private Object updatePhoneSendSms(Req q) {
        q.user();
        String phone = q.need("phone", "手机号不能为空");
        checkPhone(phone);
        if (s.find("users", "phone", phone) != null) throw ApiException.bad("该手机号已被使用");
        s.sendSms(phone);
        return null;
    }

    private Object updatePhone(Req q) {
        JsonObject user = q.user();
        String phone = q.need("phone", "手机号不能为空");
        checkPhone(phone);
        if (s.find("users", "phone", phone) != null) throw ApiException.bad("该手机号已被使用");
        s.checkSms(phone, q.need("code", "请输入验证码"));
        user.addProperty("phone", phone);
        q.session.userId = null;
        return null;
    }

    private Object updateUserInfo(Req q) {
        JsonObject user = q.user();
        String sex = q.str("sex");
        if (sex != null && J.b(user, "auth")) throw ApiException.bad("已认证用户不能修改性别");
        Long schoolId = q.lng("optionalSchoolId");
        JsonObject school = schoolId == null ? null : s.get("schools", schoolId, "驾校不存在");
        if (q.str("logo") != null) user.addProperty("logo", q.str("logo"));
        if (q.str("nickName") != null) user.addProperty("nickName", q.str("nickName"));
        if (sex != null) user.addProperty("sex", "1".equals(sex) || "MALE".equals(sex) ? "MALE" : "FEMALE");
        if (school != null) {
            user.addProperty("optionalSchoolId", schoolId);
            if (!J.b(user, "auth")) {
                user.addProperty("schoolId", schoolId);
                user.addProperty("schoolName", J.s(school, "name"));
            }
        }
        return null;
    }

    private Object updatePass(Req q) {
        JsonObject user = q.user();
        String password = q.need("password", "输入密码不能为空");
        if (password.length() < 6) throw ApiException.bad("密码必须至少6个字符");
        user.addProperty("password", password);
        return null;
    }

    /** AuthenticationSureBean {isSuccess, msg}: records the real name of the user. */
    private Object certificate(Req q) {
        JsonObject user = q.user();
        String name = q.str("name"), cardCode = q.str("cardCode");
        if (name == null || cardCode == null || !cardCode.matches("\\d{17}[\\dXx]")) {
            return J.o("isSuccess", false, "success", false, "msg", "实名认证失败，请重新扫描");
        }
        user.addProperty("name", name);
        user.addProperty("cardCode", cardCode.toUpperCase());
        user.addProperty("address", q.str("address"));
        user.addProperty("birthday", q.str("birthday"));
        user.addProperty("authentication", "YES");
        return J.o("isSuccess", true, "success", true, "msg", "认证成功");
    }

    /**
     * AuthenticationBean. Text can't be read from the photo here, so a decodable image gives the
     * identity the requesting user's student record holds (the bound one, else the one of their
     * phone), and anything else, or a user without a record, a failure.
     */
    private Object ocr(Req q) {
        JsonObject user = q.user();
        String image = q.str("base64Image");
        byte[] bytes;
        try {
            bytes = image == null ? new byte[0] : Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        JsonObject student = J.has(user, "studentId") ? s.find("students", "id", J.l(user, "studentId"))
                : s.find("students", "phone", J.s(user, "phone"));
        if (bytes.length == 0 || student == null) {
            return J.o("isSuccess", false, "success", false, "message", "未识别到身份证，请重新拍摄");
        }
        String idcard = J.s(student, "idcard");
        JsonObject o = J.o("cardName", J.s(student, "name"), "cardSex", J.l(student, "sex", 1) == 2 ? "女" : "男",
                "cardNo", idcard, "address", J.s(student, "address"), "birthday", idcard.substring(6, 14));
        o.addProperty("isSuccess", true);
        o.addProperty("success", true);
        o.addProperty("message", "识别成功");
        return o;
    }

    /** Binds the user to the school's student record matching ID number, phone and licence type. */
    private Object bindSchool(Req q) {
        JsonObject user = q.user();
        String cardCode = q.need("cardCode", "身份证号不能为空");
        String phone = q.need("phone", "手机号不能为空");
        String trainType = q.need("traintype", "请选择培训车型");
        JsonObject student = null;
        for (JsonObject row : s.where("students", "idcard", cardCode.toUpperCase())) {
            if (phone.equals(J.s(row, "phone")) && trainType.equalsIgnoreCase(J.s(row, "traintype"))) student = row;
        }
        if (student == null) throw ApiException.bad("未查询到您的学员信息，请核对后重试");
        JsonObject bound = s.find("users", "studentId", J.l(student, "id"));
        if (bound != null && !J.s(bound, "id").equals(J.s(user, "id"))) throw ApiException.bad("该学员已被其他账号绑定");
        user.addProperty("studentId", J.l(student, "id"));
        user.addProperty("auth", true);
        user.addProperty("name", J.s(student, "name"));
        user.addProperty("cardCode", J.s(student, "idcard"));
        user.addProperty("drivingPermitted", J.s(student, "traintype"));
        user.addProperty("schoolId", J.l(student, "schoolId"));
        user.addProperty("schoolName", J.s(student, "schName"));
        if ("UNKNOW".equals(J.s(user, "sex"))) user.addProperty("sex", J.l(student, "sex", 1) == 2 ? "FEMALE" : "MALE");
        return null;
    }

    /** TransInfo: the bound student record. */
    private Object transInfo(Req q) {
        JsonObject user = q.user();
        if (!J.b(user, "auth")) throw ApiException.bad("请先绑定驾校");
        return s.get("students", J.l(user, "studentId"), "学员信息不存在").deepCopy();
    }

    /** Stores the part "file"; answers the URL it is served under. */
    private Object upload(Req q) {
        q.user();
        if (q.file == null || q.file.length == 0) throw ApiException.bad("请选择要上传的文件");
        String ext = q.fileName == null || !q.fileName.contains(".") ? "bin"
                : q.fileName.substring(q.fileName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        String name = q.str("type").replaceAll("[^A-Za-z0-9_]", "") + "-" + s.id() + "." + ext;
        s.files.put(name, q.file);
        return s.baseUrl + "/files/" + name;
    }
}
