// Stand-in for the share SDK's model (lib.social.share.sdk.core.api.model, the library k.i.f1 copies), which no registry
// serves. Only what the built callers use is here.
package lib.social.share.sdk.core.api.model;

/** The error a share dialog reports with a failed result. */
public class ShareError {
}
