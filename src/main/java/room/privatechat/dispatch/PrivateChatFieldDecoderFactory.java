/*
 * Supplies PrivateChatFieldDecoder instances for dependency injection. The factory itself is one
 * shared instance, but get builds a fresh decoder on every call.
 */
package room.privatechat.dispatch;

import dagger.internal.Factory;

public final class PrivateChatFieldDecoderFactory implements Factory<PrivateChatFieldDecoder> {
   public static PrivateChatFieldDecoderFactory create() {
      return SingletonHolder.INSTANCE;
   }

   public static PrivateChatFieldDecoder newInstance() {
      return new PrivateChatFieldDecoder();
   }

   @Override
   public PrivateChatFieldDecoder get() {
      return newInstance();
   }

   /**
    * Holds the single factory, which is created when this holder class is first loaded.
    */
   public static final class SingletonHolder {
      public static final PrivateChatFieldDecoderFactory INSTANCE = new PrivateChatFieldDecoderFactory();
   }
}
