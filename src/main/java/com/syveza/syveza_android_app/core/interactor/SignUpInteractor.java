/*
 * Registers a new account through AuthService, then runs the shared Firebase setup from
 * BaseAuthInteractor on the returned token. Besides storing the credentials, setSignUpParameters
 * creates a public key from the current time and a secret key derived from it, so it must run
 * before buildObservable, and each call makes a new key pair.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class SignUpInteractor extends BaseAuthInteractor<Pair<String, FirebaseConfig>> {

    private String email;
    private String password;
    private String username;
    private String publicKey;
    private String secretKey;
    private final AuthService authService;

    @Inject
    public SignUpInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            AuthService authService,
            SyvezaApplication context) {

        super(backgroundScheduler, foregroundScheduler, authService, context);
        this.authService = authService;
    }

    public void setSignUpParameters(String email, String password, String username) throws NoSuchAlgorithmException {
        this.email = email;
        this.password = password;
        this.username = username;
        // Milliseconds since the epoch as a decimal string, so two calls within the same
        // millisecond get the same key.
        this.publicKey = String.valueOf(System.currentTimeMillis());
        // The secret is the MD5 hex of the public key wrapped in fixed text, then reversed and cut
        // to 10 characters by getSecret.
        this.secretKey = getSecret(md5("<SALT_PREFIX>" + publicKey + "<SALT_SUFFIX>"));
    }

    private String getSecret(String secret) {
       // MD5 hex is 32 characters, so this keeps the last 10 in reverse order; for example, a hex
       // string ending in abcdef0123 gives 3210fedcba.
       return new StringBuilder(secret).reverse().toString().substring(0,10);
    }

    private String md5(String s) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() with no argument uses the platform default charset, so any non-ASCII text is
        // hashed in that encoding.
        md.update(s.getBytes());
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff maps the signed byte to 0..255, so byte -1 becomes 255 and prints
            // as ff; %02x pads small values, so 10 prints as 0a, and the 16-byte digest gives 32
            // characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Override
    public Observable<Pair<String, FirebaseConfig>> buildObservable() {
        // Sends all five fields as they stand; if setSignUpParameters has not run, every one of
        // them is null.
        return authService.signUp(email, password, username, publicKey, secretKey).flatMap(token -> buildFirebaseSetupObservable(token.token));
    }

}
