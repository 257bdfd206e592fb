/*
 * Orders friends by the first character of their nickname, with letters A to Z first and all other
 * characters after.
 */
package com.bj1580.fuse.utils;

import com.bj1580.fuse.bean.SearchFriendBean;

import java.util.Comparator;

public class FriendsListComparator implements Comparator<SearchFriendBean> {

    @Override
    public int compare(SearchFriendBean bean1, SearchFriendBean bean2) {
        //这里会出现中文跟英文比较情况，都是比较昵称第一个字符的值
        String n1 = bean1.getNickName();
        String n2 = bean2.getNickName();
        int hashCode1,hashCode2;
        // For a one-character string, hashCode is the character's code, so "b" upper-cases to "B"
        // and gives 66. Nicknames must be non-null and non-empty.
        hashCode1 = ("" + n1.charAt(0)).toUpperCase().hashCode();
        hashCode2 = ("" + n2.charAt(0)).toUpperCase().hashCode();

        //A-Z开头的排在前面，其余的排在后面，同组内按首字符的值升序排
        boolean h1 = hashCode1 < "A".hashCode() || hashCode1 > "Z".hashCode();
        boolean h2 = hashCode2 < "A".hashCode() || hashCode2 > "Z".hashCode();
        if(h1 && !h2){
            return 1;
        }else if(!h1 && h2){
            return -1;
        }else{
            // Within a group, characters sort by code: "b" (66) comes before "Z" (90) because 66 -
            // 90 is negative.
            return hashCode1 - hashCode2;
        }
    }



}
