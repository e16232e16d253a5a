package cn.obmerix.jumao.utils;

/**
 * 输入校验工具
 */
public class VerifyUtils {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
