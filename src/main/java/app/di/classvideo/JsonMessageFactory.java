/*
 * Dagger factory whose single instance sits in Holder; each get() or create() still builds a new
 * JsonMessage.
 */
package app.di.classvideo;

import dagger.internal.Factory;

public final class JsonMessageFactory implements Factory<JsonMessage> {
    @Override
    public JsonMessage get() {
        return create();
    }

    public static JsonMessageFactory getInstance() {
        return JsonMessageFactory.Holder.INSTANCE;
    }

    public static JsonMessage create() {
        return new JsonMessage();
    }


    public static final class Holder {
        public static final JsonMessageFactory INSTANCE = new JsonMessageFactory();
    }
}
