/*
 * Reports the target platform as a fixed string, so every call to getCurrentTarget returns
 * "neoforge".
 */
package architectury_inject_automining_architectury_common_17383cabc80942899976dc10191d0abb_3bfded331d46265125db4cb254ba1cc170e7f5e478238cc20dc5c9858e0483fbautomining_architecturycommon12110_1169devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
