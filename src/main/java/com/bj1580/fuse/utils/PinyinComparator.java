/*
 * Orders SortModel items by sortLetters: "@" sorts first, "#" sorts last, and all other values use
 * natural string order.
 */
package com.bj1580.fuse.utils;

import com.bj1580.fuse.bean.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		// The equality check runs first, so two "@" or two "#" items compare as equal.
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		} else if (o1.sortLetters.equals("@")
				|| o2.sortLetters.equals("#")) {
			return -1;
		} else if (o1.sortLetters.equals("#")
				|| o2.sortLetters.equals("@")) {
			return 1;
		} else {
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}
}
