/*
 * Supplies AuthTalsaVioDecoder instances through the Dagger Factory interface; get builds a new
 * decoder on every call, while the factory itself is one shared object held in InstanceHolder.
 */
package app.auth.field;

import dagger.internal.Factory;

public final class AuthTalsaVioDecoderFactory implements Factory<AuthTalsaVioDecoder> {
   public static AuthTalsaVioDecoderFactory getInstance() {
      return AuthTalsaVioDecoderFactory.InstanceHolder.INSTANCE;
   }

   @Override
   public AuthTalsaVioDecoder get() {
      return newAuthTalsaVioDecoder();
   }

   public static AuthTalsaVioDecoder newAuthTalsaVioDecoder() {
      return new AuthTalsaVioDecoder();
   }

   public static final class InstanceHolder {
      public static final AuthTalsaVioDecoderFactory INSTANCE = new AuthTalsaVioDecoderFactory();
   }
}
