package com.fenrovex.xxzc.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tells whether the installed app is signed with the release certificate: the SHA-256 digest of
 * each certificate it is signed with must be the release one. The release certificate's digest is
 * not part of these sources, so RELEASE_CERT_SHA256 is empty and no build made from them passes.
 */
public class SignatureChecker {
    private static final String RELEASE_CERT_SHA256 = "";

    private final Context context;

    public SignatureChecker(Context context) {
        this.context = context;
    }

    public boolean isValid() {
        Signature[] signatures;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (signatures == null || signatures.length == 0) {
            return false;
        }
        for (Signature signature : signatures) {
            if (RELEASE_CERT_SHA256.isEmpty() || !RELEASE_CERT_SHA256.equalsIgnoreCase(sha256(signature.toByteArray()))) {
                return false;
            }
        }
        return true;
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
