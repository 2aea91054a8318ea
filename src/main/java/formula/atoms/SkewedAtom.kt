package formula.atoms

/**
 * An atom whose script is placed above its base, shifted by the skew of the base character.
 */
class SkewedAtom
/**
 * @param base   The atom below the script.
 * @param script The script placed above the base.
 */
(base: Atom?, @JvmField val script: Atom?) : Atom() {
    /**
     * The atom from which the skew is taken. If the base is a SkewedAtom, its skewChar is reused.
     */
    @JvmField
    var skewChar: Atom? = if (base is SkewedAtom) {
        // When the base is itself a SkewedAtom, the innermost skew atom is reused, so nested
        // accents still shift by the skew of the base character.
        base.skewChar
    } else {
        base
    }

    /**
     * The base atom.
     */
    @JvmField
    var base: Atom? = base

    override fun layout(env: Environment2): Box {

        val fm = env.getFontMetrics()
        val style = env.getStyle()

        var x: Double

        // the base is laid out in cramped style
        val base = this.base
        // The base is laid out in cramped style; its width (delta) is what the script is centred
        // over.
        var nuc: Box = if (base != null) base.layout(env.crampStyle()) else Kern.empty()
        val delta = nuc.getWidth()
        x = 0.0
        val skewChar = this.skewChar
        // The skew only applies to a CharSymbol; any other base leaves x at 0.
        if (skewChar is CharSymbol) {
            x = fm!!.getSkew(skewChar.getCharFont(fm), style)
        }

        // w is -2 mu, so the kern added below between script and base is +2 mu tall.
        val w = Dimension2.Dimensions.getFactor(Dimension2.Unit.MU, env) * (-2.0)

        // script above, kern, base below
        val lst = VerticalList()

        // The script is laid out in script style on the same env, so the caller's style must be
        // restored right after.
        env.setStyle(Symbols.AtomTypes.scriptStyle())
        val sup = script!!.layout(env)
        env.setStyle(style)
        // Centres the script over the base, e.g. base 10 and script 6 give shift 2. A wider script
        // gives a negative shift: the script keeps 0 and the base is centred in a box as wide as
        // the script.
        val shift = (delta - sup.getWidth()) / 2.0
        var shiftUp = if (shift > 0) shift else 0.0
        shiftUp += x // add the skew of the base character
        sup.setShift(shiftUp)
        if (shift < 0) {
            nuc = AlignedBox(nuc, sup.getWidth(), Symbols.Alignment.CENTER)
        }

        lst.add(sup)
        lst.add(Kern(0.0, -w, 0.0, 0.0))
        lst.add(nuc)

        // The depth is set to the base's depth and the rest of the stack becomes height, so the
        // base stays on the baseline.
        val rel = lst.getHeight() + lst.getDepth()
        lst.setDepth(nuc.getDepth())
        lst.setHeight(rel - nuc.getDepth())

        // The stack is moved left by the negative shift and reports only the base width, so
        // neighbouring atoms are spaced as for the bare base.
        return if (shift < 0) {
            // the script is wider than the base: move the whole stack left
            val t2 = AlignedBox(Kern(shift, 0.0, 0.0, 0.0))
            t2.add(lst)
            t2.setWidth(delta)
            t2
        }
        else {
            lst
        }
    }
}
