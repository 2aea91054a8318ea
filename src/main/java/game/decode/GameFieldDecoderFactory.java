/*
 * Stateless Dagger factory for GameFieldDecoder. getInstance returns one shared factory kept in a
 * holder class, while get() builds a new decoder on every call.
 */
package game.decode;

import dagger.internal.Factory;

public final class GameFieldDecoderFactory implements Factory<GameFieldDecoder> {
    public static GameFieldDecoderFactory getInstance() {
        return GameFactoryHolder.INSTANCE;
    }

    public static GameFieldDecoder createInstance() {
        return new GameFieldDecoder();
    }

    @Override public GameFieldDecoder get() {
        return createInstance();
    }

    public static final class GameFactoryHolder {
        public static final GameFieldDecoderFactory INSTANCE = new GameFieldDecoderFactory();
    }
}
