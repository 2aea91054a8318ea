package formula.atoms

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Builds the layout of a long division.
 */
class DivisionAtom(divisor: Long, dividend: Long, tp: ParseContext) : DecoratedAtom() {
    /**
     * Returns the steps of the long division.
     *
     * @param divisor
     * @param dividend
     * @return The quotient and the dividend, followed, for each leading part of the
     * quotient, by the product that is subtracted and the remainder left.
     */
    fun divisionSteps(divisor: Long, dividend: Long): Array<String> {
        // Example: divisor 7, dividend 100 gives "14","100","70","30","28","2". A zero divisor
        // throws ArithmeticException here.
        val r = ArrayList<String>()
        var q = (dividend / divisor)

        var u = dividend
        val n = dividend % divisor
        r.add("" + q)
        r.add("" + u)
        // Each pass removes the leading digit of q at its place value. For q=14, e=1, b=1.4, p=10,
        // leaving q=4, and 10*7 is subtracted from u.
        while (q != 0L) {
            val e = floor(log10(q.toDouble()))
            val b = q.toDouble() / 10.0.pow(e)
            val p = floor(b) * 10.0.pow(e)
            q -= p.toLong()
            val d = p.toLong() * divisor

            r.add("" + d)

            u -= d
            r.add("" + u)
        }
        return r.toTypedArray()
    }

    init {
        // Even indices are the quotient and the subtracted products; odd indices are the dividend
        // and the remainders.
        setAlignment(Symbols.Alignment.RIGHT)
        setRuled(true)
        val ss = divisionSteps(divisor, dividend)
        // The same strut gives every number row at least 2.6ex of height and 0.5ex of depth, so
        // the rows are evenly spaced.
        val r = StrutAtom(Dimension2(Dimension2.Unit.EX, 0.0), Dimension2(Dimension2.Unit.EX, 2.6), Dimension2(Dimension2.Unit.EX, 0.5))
        for (i in ss.indices) {
            if (i % 2 == 0) {
                val q = RowAtom()
                ParseContext.parse(ss[i], q, tp.getSettings())
                q.add(r)
                // The quotient row stays unwrapped; product rows are wrapped in a CellWrapper.
                if (i == 0) {
                    addRow(q)
                } else {
                    addRow(CellWrapper(q))
                }
            } else if (i == 1) {
                // divisor, then the dividend under the division bracket
                val s = divisor.toString()
                val n = Fonts.getDefaultFont()
                val choice = FontChoice(n, 1)
                val e = CharAtom(choice, false, true, true)
                val q = RowAtom(e)
                val sub = SubSupAtom(choice, Dimension2(Dimension2.Unit.X8, 3.5), Dimension2.Dimensions.zero(), Dimension2.Dimensions.zero())
                q.add(GlueAtom(sub))
                q.add(ParseContext.parse(ss[i], tp.getSettings()))

                val c = WrapperAtom(q)
                val q1 = RowAtom()
                ParseContext.parse(s, q1, tp.getSettings())
                q1.add(Space2(Symbols.Spacing.THIN))
                q1.add(c)
                addRow(q1)
            } else {
                val q = RowAtom()
                ParseContext.parse(ss[i], q, tp.getSettings())
                q.add(r)
                addRow(q)
            }
        }
    }
}
