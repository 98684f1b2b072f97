/*
 * Part of the backend stand-in (see Backend): accounts, SMS codes, feedback and the home banners.
 * SMS can't be had: a code is a random 4-digit number per phone number and purpose, kept for
 * CODE_MINUTES, and written to the server's log, where the user reads it.
 */
package backend;


import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {

    static final long CODE_MINUTES = 5;
    /** The data of a code sent, a code checked and a password changed: the app reads "1" as done. */
    private static final String DONE = "1";

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** phone -> account (id, phone, password). */
    final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    /** phone + "/" + purpose -> {code, expiry millis}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /**
     * Kept in memory like the accounts and codes, so feedback is gone when the process ends.
     */
    final List<Map<String, Object>> feedback = new ArrayList<>();

    Accounts(Backend b) {
        backend = b;
        b.route("GET", "app/security/login/get_verification/{accountNumber}", false, r -> sendCode(r, "login"));
        b.route("GET", "app/security/register/verification/{accountNumber}", false, r -> {
            if (accounts.containsKey(phone(r))) throw new Backend.Fail("该手机号已注册");
            return sendCode(r, "register");
        });
        b.route("GET", "app/security/forget/verification/{accountNumber}", false, r -> {
            if (!accounts.containsKey(phone(r))) throw new Backend.Fail("该手机号未注册");
            return sendCode(r, "forget");
        });
        b.route("POST", "app/security/check_verification", false, r -> {
            String phone = phone(r);
            checkCode(phone, r.required("verification"), "register", "forget", "login");
            return DONE;
        });
        b.route("POST", "app/security/register", false, r -> {
            String phone = phone(r);
            String password = r.required("password");
            if (accounts.containsKey(phone)) throw new Backend.Fail("该手机号已注册");
            if (password.length() < 6) throw new Backend.Fail("密码至少6位");
            checkCode(phone, r.required("verification"), "register", "login");
            consume(phone);
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("id", backend.newId());
            account.put("phone", phone);
            account.put("password", password);
            accounts.put(phone, account);
            backend.log("registered " + phone);
            return login(account);
        });
        b.route("POST", "app/security/login", false, r -> {
            Map<String, Object> account = accounts.get(phone(r));
            if (account == null) throw new Backend.Fail("该手机号未注册");
            if (!account.get("password").equals(r.required("password"))) throw new Backend.Fail("密码错误");
            return login(account);
        });
        b.route("POST", "app/security/login/shortcut", false, r -> {
            String phone = phone(r);
            checkCode(phone, r.required("verification"), "login");
            Map<String, Object> account = accounts.get(phone);
            // the code stays valid, so that the app can go on to register with it
            if (account == null) throw new Backend.Fail(Backend.NOT_REGISTERED, "该手机号未注册，请设置密码");
            consume(phone);
            return login(account);
        });
        b.route("POST", "app/security/forget_pwd", false, r -> {
            String phone = phone(r);
            Map<String, Object> account = accounts.get(phone);
            if (account == null) throw new Backend.Fail("该手机号未注册");
            String password = r.required("password");
            if (password.length() < 6) throw new Backend.Fail("密码至少6位");
            checkCode(phone, r.required("verification"), "forget");
            consume(phone);
            account.put("password", password);
            return DONE;
        });
        b.route("POST", "app/feedback", true, r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("userId", r.userId());
            f.put("content", r.required("feebackContent"));
            synchronized (feedback) {
                feedback.add(f);
            }
            return null;
        });
        b.route("POST", "app/banner/homepage", false, r -> b.data.get("banners"));
    }

    private static String phone(Backend.Req r) {
        String phone = r.required("accountNumber");
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail("手机号格式不正确");
        return phone;
    }

    private Object sendCode(Backend.Req r, String purpose) {
        String phone = phone(r);
        // Each new request for the same phone and purpose overwrites the stored code, so only the
        // latest one passes checkCode; %04d keeps leading zeros, e.g. 42 gives "0042".
        String code = String.format("%04d", random.nextInt(10000));
        long expiry = System.currentTimeMillis() + CODE_MINUTES * 60_000;
        codes.put(phone + "/" + purpose, new String[]{code, String.valueOf(expiry)});
        backend.log("SMS to " + phone + " (" + purpose + "): code " + code);
        return DONE;
    }

    /** Passes when the code is the live one of any of the purposes given. */
    private void checkCode(String phone, String code, String... purposes) {
        boolean expired = false;
        for (String purpose : purposes) {
            String[] c = codes.get(phone + "/" + purpose);
            if (c == null || !c[0].equals(code)) continue;
            if (Long.parseLong(c[1]) >= System.currentTimeMillis()) return;
            expired = true;
        }
        throw new Backend.Fail(expired ? "验证码已过期" : "验证码错误");
    }

    private void consume(String phone) {
        // Clears the codes of every purpose for the phone, so after register, a shortcut login or
        // a password reset none of that phone's codes can be used again.
        codes.keySet().removeIf(k -> k.startsWith(phone + "/"));
    }

    private Map<String, Object> login(Map<String, Object> account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        backend.tokens.put(token, account);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.get("id"));
        user.put("phone", account.get("phone"));
        user.put("token", token);
        return user;
    }

}
