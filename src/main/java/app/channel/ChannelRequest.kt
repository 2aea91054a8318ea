package app.channel

import app.channel.codec.MessageCodec

/**
 * The urls of one classroom's channels and the decoder of their messages: the priority channel
 * connects to the frontier url with the backup frontier url as its second, the general poll channel
 * polls the first poll url and one more poll channel runs per further poll url.
 */
class ChannelRequest private constructor(builder: Builder) {
    val frontierUrl: String = builder.frontierUrl
    val priorityUrl: String = builder.backupFrontierUrl
    val generalUrl: String = builder.pollUrl
    val pollUrls: List<String> = builder.pollUrls
    val messageDecoder: MessageCodec? = builder.codec

    class Builder {
        internal var frontierUrl = ""
        internal var backupFrontierUrl = ""
        internal var pollUrl = ""
        internal var pollUrls: List<String> = emptyList()
        internal var codec: MessageCodec? = null

        fun frontierUrl(url: String) = apply { frontierUrl = url }

        fun backupFrontierUrl(url: String) = apply { backupFrontierUrl = url }

        fun pollUrl(url: String) = apply { pollUrl = url }

        fun pollUrls(urls: List<String>) = apply { pollUrls = urls }

        fun codec(codec: MessageCodec) = apply { this.codec = codec }

        fun build() = ChannelRequest(this)

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }
}
