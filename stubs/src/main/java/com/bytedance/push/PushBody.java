// Stands in for com.bytedance.push.PushBody, one push message of the push SDK (served by no registry), under
// the shrunk field names push.PushClickHandler reads: p the open url (schema), c the rule id, m the title,
// l the text.
package com.bytedance.push;

public class PushBody {
    public String p;
    public long c;
    public String m;
    public String l;
}
