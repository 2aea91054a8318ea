/*
 * Immutable pair of a pinyin spelling and its hanzi, compared by value so words with the same
 * spelling and characters count as equal in sets and map keys.
 */
package valnetro.dictionary.model;

class CnWord(
        private val pinyin: String,
        private val hanzi: String
){

    fun getHanzi(): String {
        return hanzi
    }

    fun getPinyin(): String {
        return pinyin
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CnWord) return false

        if (this.pinyin != other.pinyin) return false
        if (this.hanzi != other.hanzi) return false

        return true
    }

    /**
     * Mixes both fields with the multiplier 31, matching equals so equal words share a hash.
     */
    override fun hashCode(): Int {
        var result = pinyin.hashCode()
        result = 31 * result + hanzi.hashCode()
        return result
    }

    override fun toString(): String {
        return "CnWord(pinyin=$pinyin, hanzi=$hanzi)"
    }
}
