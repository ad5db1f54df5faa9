/*
 * Holds three pairs of ints, each a Full and a User value for the same measure, plus a list of
 * Privilege entries.
 */
package com.fenrovex.xxzc.bean.memberlevel;

import java.util.List;

public class MemberLevelPage {

    public int creditScoreFull;
    public int creditScoreUser;
    public int contributeValueFull;
    public int contributeValueUser;
    public int useLengthFull;
    public int useLengthUser;

    public List<Privilege> privilegeList;

}
