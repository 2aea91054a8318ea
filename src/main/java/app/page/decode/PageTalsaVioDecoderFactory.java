/*
 * Dagger factory for the stateless PageTalsaVioDecoder. One shared factory lives in DecoderHolder
 * and is created when getInstance first loads that class. get() and newPageTalsaVioDecoder each
 * build a new decoder.
 */
package app.page.decode;

public final class PageTalsaVioDecoderFactory implements dagger.internal.Factory<PageTalsaVioDecoder> {
    public static PageTalsaVioDecoderFactory getInstance() {
        return DecoderHolder.instance;
    }

    public static PageTalsaVioDecoder newPageTalsaVioDecoder() {
        return new PageTalsaVioDecoder();
    }

    @Override
    public PageTalsaVioDecoder get() {
        return newPageTalsaVioDecoder();
    }

    public static final class DecoderHolder {
        public static final PageTalsaVioDecoderFactory instance = new PageTalsaVioDecoderFactory();
    }
}
