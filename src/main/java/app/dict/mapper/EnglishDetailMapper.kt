/*
 * Extension functions turn the dictionary proto detail objects into lists of display models:
 * preview words, split translations, part-of-speech groups, word variants, collocations and
 * example sentences. Most of them read nullable repeated fields through safe calls and fall back
 * to an empty list, so missing data gives empty results. getProperties and getExampleSentences
 * both walk the same nesting, interprets and then proInterprets. The functions share no state and
 * can be called in any order.
 */
package app.dict.mapper

import com.dalrivo.q.speechsdk.model_ai_dict.proto.`Model_Ai_Dict$EnglishDetail` as EnglishDetail
import com.dalrivo.q.speechsdk.model_ai_dict.proto.`Model_Ai_Dict$EnglishPhraseDetail` as EnglishPhraseDetail

internal fun EnglishPhraseDetail.getWordPreviewList(): List<EnglishPreviewWord> {
    return words?.map { EnglishPreviewWord(it) } ?: emptyList()
}

internal fun EnglishPhraseDetail.splitTranslations(): List<String> {
    // Splits on both the ASCII semicolon and the full-width semicolon, trims each piece and drops
    // blank ones. For example, "walk; stroll；" gives ["walk", "stroll"], and an empty translation
    // gives an empty list.
    return translation.split(';', '；').map { it.trim() }.filter { it.isNotEmpty() }
}

internal fun EnglishDetail.getProperties(): List<EnglishProperty> {
    val properties = mutableListOf<EnglishProperty>()
    this.interprets?.forEach { interpret ->
        val propertyName = DictionaryLabels.INSTANCE.partOfSpeechToChinese(interpret.property)
        val interprets = interpret.proInterprets?.map { it.explain }
        // A group is kept only when its label is non-empty and it has at least one explain. A
        // group whose proInterprets is null or empty is skipped, and its mapped label is not used.
        if (propertyName.isNotEmpty() && interprets != null && interprets.isNotEmpty()) {
            properties.add(
                EnglishProperty(
                    propertyName,
                    interprets
                )
            )
        }
    }
    return properties
}

internal fun EnglishDetail.getVariants(): List<EnglishVariant> {
    return this.transforms?.map {
        val word = it.word
        EnglishVariant(word, DictionaryLabels.INSTANCE.grammarTagToChinese(it.variant))
    }?.distinctBy {
        it.word + it.statusLabel
    } ?: emptyList()
}

internal fun EnglishDetail.getCollocations(): List<EnglishCollocation> {
    return this.phrases?.map {
        EnglishCollocation(
            it.phrase,
            it.phraseInterprets?.map { interpret -> interpret.explain } ?: emptyList()
        )
    } ?: emptyList()
}

internal fun EnglishDetail.getExampleSentences(): List<EnglishExampleSentence> {
    val exampleSentences = mutableListOf<EnglishExampleSentence>()
    // Within each proInterpret, its examples are added first, one single-sentence entry each, and
    // then at most one entry for its dialog, so the output follows the source order.
    this.interprets?.forEach { interpret ->
        interpret.proInterprets.forEach { proInterpret ->
            proInterpret.examples?.forEach { example ->
                exampleSentences.add(
                    EnglishExampleSentence(
                        listOf(
                            Sentence2(
                                example.eng,
                                example.interpret
                            )
                        )
                    )
                )
            }
            proInterpret.dialog?.let { dialog ->
                if (dialog.isNotEmpty()) {
                    // A one-line dialog becomes a single-sentence entry. A longer dialog keeps
                    // only its first two lines as one paired entry, so a three-line dialog drops
                    // its third line.
                    if (dialog.size == 1) {
                        exampleSentences.add(
                            EnglishExampleSentence(
                                listOf(
                                    Sentence2(
                                        dialog.first().eng,
                                        dialog.first().interpret
                                    )
                                )
                            )
                        )
                    } else {
                        exampleSentences.add(
                            EnglishExampleSentence(
                                listOf(
                                    Sentence2(
                                        dialog[0].eng,
                                        dialog[0].interpret
                                    ),
                                    Sentence2(
                                        dialog[1].eng,
                                        dialog[1].interpret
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
