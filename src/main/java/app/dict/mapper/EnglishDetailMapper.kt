package app.dict.mapper

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict.EnglishDetail
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict.EnglishPhraseDetail

internal fun EnglishPhraseDetail.getWordPreviewList(): List<EnglishPreviewWord> {
    return words?.map { EnglishPreviewWord(it) } ?: emptyList()
}

internal fun EnglishPhraseDetail.splitTranslations(): List<String> {
    // Splits on both ASCII and full-width semicolons, then trims and drops blank parts. For
    // example, "a; b；；c" becomes [a, b, c].
    return translation.split(';', '；').map { it.trim() }.filter { it.isNotEmpty() }
}

internal fun EnglishDetail.getProperties(): List<EnglishProperty> {
    val properties = mutableListOf<EnglishProperty>()
    this.interprets?.forEach { interpret ->
        val propertyName = DictLabelMapper.partOfSpeechToChinese(interpret.property)
        val interprets = interpret.proInterprets?.map { it.explain }
        // An entry is dropped when its part of speech maps to an empty label or when it has no
        // explanations.
        if (propertyName.isNotEmpty() && interprets != null && interprets.isNotEmpty()) {
            properties.add(
                EnglishProperty(
                    property = propertyName,
                    interpret = interprets
                )
            )
        }
    }
    return properties
}

internal fun EnglishDetail.getVariants(): List<EnglishVariant> {
    return this.transforms?.map {
        val word = it.word
        EnglishVariant(word = word, statusLabel = DictLabelMapper.grammarTagToChinese(it.variant))
    }?.distinctBy {
        it.word + it.statusLabel
    } ?: emptyList()
}

internal fun EnglishDetail.getCollocations(): List<EnglishCollocation> {
    // Unlike getProperties, a phrase without explanations is kept and gets an empty interpret
    // list.
    return this.phrases?.map {
        EnglishCollocation(
            collocation = it.phrase,
            interpret = it.phraseInterprets?.map { interpret -> interpret.explain } ?: emptyList()
        )
    } ?: emptyList()
}

/**
 * For each explanation, its examples come first and then at most one dialog entry, in source
 * order.
 */
internal fun EnglishDetail.getExampleSentences(): List<EnglishExampleSentence> {
    val exampleSentences = mutableListOf<EnglishExampleSentence>()
    this.interprets?.forEach { interpret ->
        interpret.proInterprets.forEach { proInterpret ->
            proInterpret.examples?.forEach { example ->
                exampleSentences.add(
                    EnglishExampleSentence(
                        sentences = listOf(
                            Sentence2(
                                sentence = example.eng,
                                translation = example.interpret
                            )
                        )
                    )
                )
            }
            // A one-line dialog gives a single sentence. A longer dialog keeps only its first two
            // lines and drops the rest.
            proInterpret.dialog?.let { dialog ->
                if (dialog.isNotEmpty()) {
                    if (dialog.size == 1) {
                        exampleSentences.add(
                            EnglishExampleSentence(
                                sentences = listOf(
                                    Sentence2(
                                        sentence = dialog.first().eng,
                                        translation = dialog.first().interpret
                                    )
                                )
                            )
                        )
                    } else {
                        exampleSentences.add(
                            EnglishExampleSentence(
                                sentences = listOf(
                                    Sentence2(
                                        sentence = dialog[0].eng,
                                        translation = dialog[0].interpret
                                    ),
                                    Sentence2(
                                        sentence = dialog[1].eng,
                                        translation = dialog[1].interpret
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
    return exampleSentences
}
