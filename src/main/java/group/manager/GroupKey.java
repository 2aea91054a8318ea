/*
 * A single shared Logger2, built in the static initializer with the "group" tag.
 */
package group.manager;

import app.logging2.Logger2;

public final class GroupKey extends Logger2 {
    public static final GroupKey instance;

    static {
        GroupKey group = new GroupKey();
        instance = group;
    }

    public GroupKey() {
        super("group");
    }
}
