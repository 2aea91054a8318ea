// Stand-in for the impression SDK's (com.bytedance.article.common.impression; no registry here serves it) tracked
// item an ImpressionView is bound to. The stand-in carries nothing: no impression server takes the records.
package lib.platform.impression.core.api;

public class Impression {
}
