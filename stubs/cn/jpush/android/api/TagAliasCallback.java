// Plain stand-in for the JPush push service's client API (cn.jpush.android.api; the push host is
// not rebuilt): the answer to setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
