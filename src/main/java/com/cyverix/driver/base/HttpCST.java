/*
 * Holds string constants for server calls: four module names, the access_token parameter name, and
 * numbered interface codes. Everything is public static final, so callers reference the values
 * directly and never create an instance. Each INTFC constant's value is the same digits as its
 * name.
 */
package com.cyverix.driver.base;

/**
 * 接口模块名与接口编号常量
 */
public class HttpCST {
    /**
     * Module names start with a capital D. Comparing them with String.equals is case-sensitive, so
     * other code must match the spelling exactly.
     */
    public static final String MODULE_DORDER      = "Dorder";
    public static final String MODULE_DUTILS      = "Dutils";
    public static final String MODULE_DRIVER      = "Driver";
    public static final String MODULE_DNOTICE     = "Dnotice";

    /**
     * Same text as the ACCESS_TOKEN key in BaseSharedPreference, but the two are separate
     * constants, so renaming one does not change the other.
     */
    public static final String ACCESS_TOKEN     = "access_token";

    /**
     * Codes are Strings, not numbers, so "1001" never equals an Integer 1001. Pass and compare
     * them as text.
     */
    public static final String INTFC_1001    = "1001";
    public static final String INTFC_1002    = "1002";
    public static final String INTFC_1003    = "1003";
    public static final String INTFC_1004    = "1004";
    public static final String INTFC_1005    = "1005";
    public static final String INTFC_1006    = "1006";
    public static final String INTFC_1007    = "1007";
    public static final String INTFC_1008    = "1008";
    public static final String INTFC_1009    = "1009";
    public static final String INTFC_1010    = "1010";
    public static final String INTFC_1011    = "1011";
    public static final String INTFC_1012    = "1012";
    public static final String INTFC_1013    = "1013";
    public static final String INTFC_1014    = "1014";
    public static final String INTFC_1015    = "1015";
    public static final String INTFC_1016    = "1016";
    public static final String INTFC_1017    = "1017";
    public static final String INTFC_1018    = "1018";
    public static final String INTFC_1019    = "1019";
    public static final String INTFC_1020    = "1020";
    public static final String INTFC_1021    = "1021";
    public static final String INTFC_1022    = "1022";
    public static final String INTFC_1023    = "1023";
    public static final String INTFC_1024    = "1024";
    public static final String INTFC_1025    = "1025";
    public static final String INTFC_1026    = "1026";
    public static final String INTFC_1027    = "1027";
    public static final String INTFC_1028    = "1028";
    public static final String INTFC_1029    = "1029";
    public static final String INTFC_1030    = "1030";
    public static final String INTFC_1031    = "1031";
    public static final String INTFC_1032    = "1032";
    public static final String INTFC_1033    = "1033";
    public static final String INTFC_1034    = "1034";
    public static final String INTFC_1035    = "1035";
    public static final String INTFC_1036    = "1036";
    public static final String INTFC_1037    = "1037";
    public static final String INTFC_1038    = "1038";
    public static final String INTFC_1039    = "1039";
    public static final String INTFC_1040    = "1040";
    public static final String INTFC_1041    = "1041";
    public static final String INTFC_1042    = "1042";
    public static final String INTFC_1043    = "1043";
    public static final String INTFC_1044    = "1044";
    public static final String INTFC_1045    = "1045";
    public static final String INTFC_1046    = "1046";
    public static final String INTFC_1047    = "1047";
    public static final String INTFC_1048    = "1048";
    public static final String INTFC_1049    = "1049";
    public static final String INTFC_1050    = "1050";
    public static final String INTFC_1051    = "1051";
    public static final String INTFC_1052    = "1052";
    public static final String INTFC_1053    = "1053";
    public static final String INTFC_1054    = "1054";
    public static final String INTFC_1055    = "1055";
    public static final String INTFC_1056    = "1056";
    public static final String INTFC_1057    = "1057";
    public static final String INTFC_1058    = "1058";
    public static final String INTFC_1059    = "1059";
    /**
     * After 1059 the next constant is 1064, so code that builds a code by counting up from 1001
     * would reach values with no constant here.
     */
    public static final String INTFC_1064    = "1064";
    public static final String INTFC_1065    = "1065";
    /**
     * 1066 is the highest code defined; a new interface needs its own constant added in this
     * class.
     */
    public static final String INTFC_1066    = "1066";
}
