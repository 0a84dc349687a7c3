/*
 * Holds the logged-in user id in one process-wide instance; the field is volatile, so a new id set
 * on one thread is seen by readers on others.
 */
package account;

/**
 * 当前登录用户：未登录时用户 id 为空串。
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private volatile String userId = "";

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // A null id is stored as the empty string, so getUserId never returns null.
        this.userId = userId == null ? "" : userId;
    }
}
