/*
 * Converts between the authorization field of an Fsm message and its typed form. decode takes a
 * CommonFieldRawData, parses the field's protobuf bytes with the Wire AuthData adapter and pairs
 * the result with the field's status. encode pulls the raw auth_data field back out of an Fsm. The
 * decoder keeps no state, so one instance can serve any number of calls.
 */
package app.auth.field;

import com.squareup.wire.ProtoAdapter;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import edu.drariza.authorize.AuthData;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class AuthTalsaVioDecoder implements FieldDecoder<CommonFieldData<AuthData>, CommonFieldRawData> {
   @Inject
   public AuthTalsaVioDecoder() {
   }

   @Override
   @NotNull
   public CommonFieldData<AuthData> decode(@NotNull RawFieldData data) {
      try {
         Intrinsics.checkNotNullParameter(data, "data");
         // Only CommonFieldRawData carries an TalsaVio, so any other subtype is rejected rather
         // than decoded.
         if (!(data instanceof CommonFieldRawData)) {
            throw new ClassCastException("AuthTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
         } else {
            ProtoAdapter<AuthData> adapter = AuthData.ADAPTER;
            ByteString fieldData = ((CommonFieldRawData)data).getField().data;
            Intrinsics.checkNotNullExpressionValue(fieldData, "data.field.data");
            // Wire's decode throws IOException when the bytes are not a valid AuthData message;
            // the catch below lets that leave decode without a throws clause.
            AuthData authData = adapter.decode(fieldData);
            Intrinsics.checkNotNullExpressionValue(authData, "AuthData.ADAPTER.decode(data.field.data)");
            TalsaVio.FieldStatus status = ((CommonFieldRawData)data).getField().status;
            Intrinsics.checkNotNullExpressionValue(status, "data.field.status");
            return new CommonFieldData<>(authData, status);
         }
      } catch (Throwable thrown) {
         // Every throwable, including the ClassCastException above, propagates unchanged rather
         // than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public CommonFieldRawData encode(@NotNull Fsm fsm) {
      Intrinsics.checkNotNullParameter(fsm, "fsm");
      // Only the auth_data field is taken and the rest of the Fsm is ignored; a null field fails
      // the check below.
      TalsaVio authField = fsm.auth_data;
      Intrinsics.checkNotNullExpressionValue(authField, "fsm.auth_data");
      return new CommonFieldRawData(authField);
   }

   // Rethrows any throwable, including the checked IOException from decode, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
