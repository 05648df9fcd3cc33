/*
 * Static helpers for the running process's CPU architecture and runtime. They map ABI names to
 * short architecture names, read the device's primary ABI and current instruction set, add a 32 or
 * 64 suffix by process bitness, and rename the current process through reflection wrappers.
 */
package com.calvitia.sdk.context;

import android.os.Build;
import android.os.Process;

import com.calvitia.sdk.reflect.android.ddm.Ref_DdmHandleAppNameJBMR1;
import com.calvitia.sdk.reflect.android.os.Ref_Process;
import com.calvitia.sdk.reflect.dalvik.system.Ref_VMRuntime;

import java.util.regex.Pattern;

public class AbiUtils {

    public static String toArch(String abi) {
        if ("arm64-v8a".equals(abi)) {
            return "arm64";
        }
        // Pattern.matches needs the whole string to match, so "armeabi-v7a" gives "arm" but "x86"
        // reaches the exception; a null abi fails the equals check and then throws
        // NullPointerException here.
        if (Pattern.matches("armeabi|armeabi-v7a", abi)) {
            return "arm";
        }
        throw new UnsupportedOperationException("Unsupported abi: " + abi);
    }

    public static String getPrimaryAbi() {
        String[] supportedABIs = Build.SUPPORTED_ABIS;
        if (supportedABIs != null && supportedABIs.length > 0) {
            return supportedABIs[0];
        }
        return null;
    }

    public static String getCurrentInstructionSet(){
        return Ref_VMRuntime.getCurrentInstructionSet.invoke();
    }

    public static void setProcessName(String processName) {
        Ref_Process.setArgV0.invoke(processName);
        Ref_DdmHandleAppNameJBMR1.setAppName.invoke(processName, 0);
    }

    /**
     * On a 64-bit process "arm" becomes "arm64", otherwise "arm32".
     */
    public static String withBitness(String abi){
        //32 或者64 Bit
        if (is64Bit()){
            return abi + "64";
        }
        return abi + "32";
    }

    public static boolean is64Bit(){
        // Below API 23 the answer comes from the VMRuntime instance through reflection.
        if (Build.VERSION.SDK_INT >= 23){
            return Process.is64Bit();
        }
        return Ref_VMRuntime.is64Bit.invoke(Ref_VMRuntime.getRuntime.invoke());
    }

    public static boolean isVmVersion2(){
        String vmVer = System.getProperty("java.vm.version");
        return vmVer != null && vmVer.startsWith("2");
    }
}
