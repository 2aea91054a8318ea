/*
 * Two outcome callbacks; PelsaNixServiceImpl.init calls one after trying to load its model.
 */
package bralarix.finger.detect;

public interface DetectCallback {
   void onSuccess();

   void onFailure();
}
