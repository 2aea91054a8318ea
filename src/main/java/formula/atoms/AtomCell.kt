package formula.atoms

class AtomCell : Node {
    @JvmField
    var atom: Atom? = null

    override fun isSpace(): Boolean {
        return false
    }

    override fun isLimits(): Boolean {
        return false
    }

    override fun getNucleus(): Atom? {
        return null
    }

    override fun isFinal(tp: ParseContext): Boolean {
        return false
    }

    override fun asRow(tp: ParseContext): RowAtom? {
        return null
    }

    /**
     * Set the atom element for this cell.
     *
     * @param atom
     */
    override fun setAtom(tp: ParseContext?, atom: Atom?) {
        // The parse context is not used here; the atom is stored as given, including null.
        this.atom = atom
    }

    /**
     * A cell is never reported empty, even when its atom is null.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * Return the atom stored in this cell; a stored RowAtom is simplified first.
     */
    fun getAtom(): Atom? {
        // The RowAtom is simplified on every call; the stored atom itself is left unchanged.
        var ret = atom
        if (ret is RowAtom) {
            ret = ret.simplify()
        }
        return ret
    }

    override fun isCramped(): Boolean {
        return false
    }

    override fun finalizeLayout(tp: ParseContext) {
    }

    override fun applyStyle(tp: ParseContext) {
    }

}
