package app.core.feature.word

import com.dalrivo.q.speechsdk.model_ai_dict.proto.`Model_Ai_Dict$ChineseDetail`

/**
 * 词典详情卡片的参数：词条列表，index 是先展示（高亮）的那一条，launchType 是打开卡片的来源。
 */
sealed class DetailArgs {

    abstract val index: Int

    class ChineseDetailArgs(
        override val index: Int,
        val entries: ArrayList<`Model_Ai_Dict$ChineseDetail`>,
        val launchType: Any?,
        val nlgContent: String? = null
    ) : DetailArgs()

    class EnglishDetailArgs(
        override val index: Int,
        val entries: ArrayList<*>,
        val launchType: Any?,
        val nlgContent: String? = null
    ) : DetailArgs()
}
