/*
 * Lays out a grid of cells as a stack of row boxes, with column separators, padding and spanning
 * cells. The constructor normalizes the grid and fits the column specification to its column
 * count. layout then measures every cell to get column widths and row heights. computeRowSpacing
 * gives one gap per column boundary, and expandSeparators turns those gaps into left and right
 * padding for each column. The rows are then built with the separator boxes from appendSpacing,
 * stacked with vertical skips, and centered on the math axis.
 */
package formula.atoms

/**
 * An array of atoms laid out in rows and columns.
 */
open class ArrayAtom @JvmOverloads constructor(gridData: GridData?, columnSpecification: ColumnSpecification?, hasRule: Boolean = false) : Atom() {
    // Define whether a rule should be drawn at the outer sides
    @JvmField
    var hasRule: Boolean = hasRule

    // The cells of the array
    var gridData: GridData? = gridData
        private set

    // column specification for array
    @JvmField
    var columnSpecification: ColumnSpecification? = null

    /**
     * The grid is normalized before its column count is read, and fitColumns sizes the
     * specification to that count. A column specification therefore needs a non-null grid. If no
     * specification is given, the field stays null, and layout, which dereferences the separators
     * with !!, needs one.
     */
    init {
        gridData?.normalize()
        if (columnSpecification != null) {
            columnSpecification.fitColumns(this.gridData!!.getColumnCount())
            this.columnSpecification = columnSpecification
        }
    }

    companion object {

        val KIND_0 = 0

        var KIND_1 = 1
        var KIND_2 = 2
        var KIND_3 = 3
        var KIND_4 = 4
        var KIND_5 = 5
        var KIND_6 = 6
        var KIND_7 = 7

        /**
         * The horizontal space inserted between columns in array.
         */
        val emSpace = Space2(Dimension2.Unit.EM, 1.0, 0.0, 0.0)

        /**
         * Gap at each outer edge of the array when hasRule is set.
         */
        private val halfEmSpace = Space2(Dimension2.Unit.EM, 0.5, 0.0, 0.0)

        /**
         * Baseline skip inserted between rows; half of its height also pads each cell above and
         * below.
         */
        private val exSpace = Space2(Dimension2.Unit.EX, 0.0, 1.0, 0.0)

        /**
         * Skip placed above the first row.
         */
        private val smallExSpace = Space2(Dimension2.Unit.EX, 0.0, 0.4, 0.0)

        /**
         * Skip placed below the last row.
         */
        private val thinExSpace = Space2(Dimension2.Unit.EX, 0.0, 0.4, 0.0)

        /**
         * Append the given box to the row box
         *
         * @param t           the row box to which to append
         * @param lst         the list of boxes
         * @param i           the index identifying the box to append in lst
         * @param totalHeight height of the row including the separation
         * @param depth       depth of the row including half of the separation
         */
        fun appendSpacing(t: AlignedBox, lst: List<Box>, i: Int,
                          totalHeight: Double, depth: Double) {
            val ib = lst[i]
            // The shared empty kern is compared by identity and adds nothing. A dynamic box, such
            // as a rule, is built to the full row height including the inter-row skip, so vertical
            // rules join across rows.
            if (ib === Kern.empty()) return

            if (ib is DynamicBox) {
                t.add(ib.createBox(totalHeight, depth))
            } else {
                t.add(ib)
            }
        }
    }

    /**
     * Splits the colcount+1 boundary gaps into a left and a right pad for each column, at indices
     * 2i and 2i+1. Outer gaps go whole to the first and last columns, and inner gaps are halved
     * between neighbours. For example, three columns with gaps [a,b,c,d] give
     * [a,b/2,b/2,c/2,c/2,d]. A single column gets [a,b].
     */
    fun expandSeparators(cseps: DoubleArray): DoubleArray {

        val colcount = gridData!!.getColumnCount()

        val exseps = DoubleArray(colcount * 2)
        for (i in 0 until colcount) {
            if (i == 0) {
                exseps[0] = cseps[0]
                exseps[1] = if (colcount == 1) cseps[1] else cseps[1] / 2
            } else if (i == colcount - 1) {
                exseps[colcount * 2 - 2] = cseps[colcount - 1] / 2
                exseps[colcount * 2 - 1] = cseps[colcount]
            } else {
                exseps[2 * i] = cseps[i] / 2
                exseps[2 * i + 1] = cseps[i + 1] / 2
            }
        }
        return exseps
    }


    /**
     * Returns colCount+1 boundary gaps: both outer gaps are half an em with a rule and zero
     * without, and each inner gap is one em. For example, three columns with no rule give
     * [0,em,em,0].
     */
    open fun computeRowSpacing(env: Environment2, memo: Double): DoubleArray {
        // deal with column separators

        val gridData = this.gridData!!
        val rowCount = gridData.getRowCount()
        val colCount = gridData.getColumnCount()
        val ret = DoubleArray(colCount + 1)

        ret[colCount] = if (hasRule) halfEmSpace.layout(env).getWidth() else 0.0
        ret[0] = ret[colCount]

        var i = 1
        // A first column aligned NONE gets no gap after it, and the scan starts at the next
        // boundary.
        if (columnSpecification?.getAlignment(0) == Symbols.Alignment.NONE) {
            ret[1] = 0.0
            i = 2
        }

        val adv = emSpace.layout(env).getWidth() // resolve the glue definition

        while (i < colCount) {
            // A NONE column zeroes the gaps on both of its sides and skips the next boundary. When
            // it is the last column, i+1 is the right outer entry, which is zeroed as well.
            if (columnSpecification?.getAlignment(i) == Symbols.Alignment.NONE) {
                ret[i] = 0.0
                ret[i + 1] = ret[i]
                i += 2
                continue
            }
            ret[i] = adv
            i++
        }

        return ret
    }

    /**
     * Returns an empty kern for a grid with no rows or no columns; otherwise it builds a vertical
     * list of rows centered on the axis.
     */
    override fun layout(env: Environment2): Box {
        val cellstyle = env.getStyle()

        val gridData = this.gridData!!
        val rows = gridData.getRowCount()
        val cols = gridData.getColumnCount()
        if (rows == 0 || cols == 0) {
            return Kern.empty()
        }

        val widths = DoubleArray(cols)        // column widths

        val heights = DoubleArray(rows)       // row heights
        val depths = DoubleArray(rows)        // row depths

        val cellBoxes = Array<Array<Box?>>(rows) { arrayOfNulls<Box>(cols) }

        val fm = env.getFontMetrics()
        // Rule thickness sets the kern placed between two consecutive horizontal lines.
        val linew = fm!!.getDefaultRuleThickness(cellstyle)

        val multicolumn = ArrayList<MulticolumnAtom>()

        // The separator list is indexed from 0 to cols, so it must hold one box per column
        // boundary.
        val alignBoxList = columnSpecification?.createSeparators(env)
        // Every row starts at least as tall and as deep as the tallest separator box.
        var maxstretch = p.h0.d.k_2.a.b()
        var maxshrink = p.h0.d.k_2.a.b()
        for (b in alignBoxList!!) {
            maxstretch = Math.max(maxstretch, b.getHeight())
            maxshrink = Math.max(maxshrink, b.getDepth())
        }

        // lay out cell contents and determine column widths; a multicolumn
        // cell spreads its width evenly over the columns it spans

        for (r in 0 until rows) {
            depths[r] = maxshrink
            heights[r] = maxstretch
            for (c in 0 until cols) {
                val cell = gridData.get(r, c)
                val cellBox: Box = if (cell == null) Kern.empty() else cell.layout(env)
                cellBoxes[r][c] = cellBox

                depths[r] = Math.max(cellBox.getDepth(), depths[r])
                heights[r] = Math.max(cellBox.getHeight(), heights[r])
                // A spanning cell spreads its width evenly over the columns it spans. For example,
                // a 30-wide cell spanning 3 columns makes each of those columns at least 10 wide.
                if (cellBox.getType() != Symbols.AtomTypes.multicolumnType()) {
                    widths[c] = Math.max(cellBox.getWidth(), widths[c])
                } else {
                    val mc = cell as MulticolumnAtom
                    // The recorded position is used later to find the cell's box and its spanned
                    // columns.
                    mc.setPosition(r, c)
                    multicolumn.add(mc)
                    val mspan = mc.getSpan()
                    val mwidth = cellBox.getWidth() / mspan
                    for (i in c until c + mspan)
                        widths[i] = Math.max(widths[i], mwidth)
                }
            }
        }

        val spacings = computeRowSpacing(env, 0.0)
        val exseps = expandSeparators(spacings)

        // now resolve multicolumns
        for (mc in multicolumn) {
            val col = mc.getColumn()
            val row = mc.getRow()
            val span = mc.getSpan()
            val last = col + span - 1

            // Adds up the space the span already covers: the first column and its right pad, then
            // each separator, each inner column with both pads, and finally the last column with
            // its left pad. For a span of 2 from column 0 this is w0+ex1+sep1+ex2+w1.
            var width = widths[col] + exseps[col * 2 + 1]
            var i = col + 1
            var sep = alignBoxList[i].getWidth()
            while (true) {
                width += sep
                if (i >= last) {
                    break
                }
                val inner = widths[i] + exseps[2 * i] + exseps[2 * i + 1]
                i++
                sep = inner + alignBoxList[i].getWidth()
            }
            width += widths[last] + exseps[2 * last]
            // A span of one covers exactly its own column width.
            if (span == 1) width = widths[col]
            val currentBox = cellBoxes[row][col]
            val e = currentBox?.getWidth()
            // A cell wider than its span adds the excess evenly to the spanned columns. For
            // example, a 40-wide cell over a 34-wide span adds 3 to each of two columns.
            if (e != null && e > width) {
                val diff = (e - width)
                for (k in col..col + span - 1) {
                    widths[k] += diff / span
                }
                mc.setWidth(e)
            } else {
                mc.setWidth(width)
            }

        }

        // The full table width, with pads and separators included, is used to stretch horizontal
        // lines.
        var totalWidth = 0.0
        for (i in 0 until cols) {
            totalWidth += widths[i] + exseps[2 * i] + exseps[2 * i + 1] + alignBoxList[i].getWidth()
        }
        totalWidth += alignBoxList[cols].getWidth()

        // column widths are known, lay out the rows in a vertical stack.

        val ret = VerticalList()

        val baseskip = exSpace.layout(env)
        ret.add(smallExSpace.layout(env))
        val skipHeight = baseskip.getHeight()
        // Half the baseline skip pads each cell's height and depth.
        val arrayheight = skipHeight / 2
        val bls = Dimension2.Dimensions.getTextWidth(env)

        for (row in 0 until rows) {
            val box = AlignedBox()
            val rowAscent = heights[row]
            val rowDescent = depths[row]

            var col = 0
            while (col < cols) {
                val type = cellBoxes[row][col]?.getType()
                if (type == Symbols.AtomTypes.hlineType()) {
                    // an h line: limit the length of the line to the width of the table.
                    val hline = cellBoxes[row][col] as HlineBox
                    // A line row ends at the line; any later cells in that row are not laid out.
                    hline.resize(totalWidth, (-arrayheight))

                    // Two stacked lines are kept apart by three rule thicknesses.
                    if (row >= 1 && cellBoxes[row - 1][col]?.getType() == Symbols.AtomTypes.hlineType()) {
                        box.add(Kern(0.0, linew * 3.0, 0.0, 0.0))
                    }
                    box.add(hline)
                    break
                }

                if (type == Symbols.AtomTypes.textAlignType()) {
                    // The text width is used unless it equals the tested value, in which case the
                    // column's own width is used.
                    val mwidth = if (bls == p.h0.d.k_2.a.d()) widths[col] else bls
                    box.add(AlignedBox(cellBoxes[row][col], mwidth, Symbols.Alignment.LEFT))
                    break
                }

                val skip = exseps[2 * col]

                if (type != Symbols.AtomTypes.multicolumnType()) {
                    if (col == 0) {
                        // The leftmost separator is added only before the first column; each cell
                        // then adds the separator on its right.
                        appendSpacing(box, alignBoxList, 0, rowAscent + rowDescent + skipHeight, rowDescent + arrayheight)
                    }
                    val skipafter = exseps[2 * col + 1]

                    val box2 = CellBox(cellBoxes[row][col], rowAscent + arrayheight,
                            rowDescent + arrayheight, skip, skipafter, widths[col], columnSpecification?.getAlignment(col))

                    box2.setProperties(gridData.getCellProperties(row, col))
                    box.add(box2)

                    appendSpacing(box, alignBoxList, col + 1, rowAscent + rowDescent + skipHeight, rowDescent + arrayheight)
                    ++col
                    continue
                }
                // a multicolumn cell: its separators come from its own column specification

                val mc = gridData.get(row, col) as MulticolumnAtom
                val ncols = mc.getSpan()
                // The right pad comes from the last spanned column, not from the first.
                val skipafter = exseps[2 * (col + ncols - 1) + 1]
                if (mc.needsRelayout())
                // must re-layout the cell..
                    cellBoxes[row][col] = mc.layout(env)

                // Separators around a spanning cell come from its own specification, at indices 0
                // and 1.
                val mcalignBoxList = mc.getColumnSpecification().createSeparators(env)

                if (col == 0) {
                    appendSpacing(box, mcalignBoxList, 0, rowAscent + rowDescent + skipHeight, rowDescent + arrayheight)
                }

                val box2 = CellBox(cellBoxes[row][col], rowAscent + arrayheight, rowDescent + arrayheight, skip, skipafter, mc.getWidth(), mc.getColumnSpecification().getAlignment(0))
                box2.setProperties(gridData.getCellProperties(row, col))

                box.add(box2)

                appendSpacing(box, mcalignBoxList, 1, rowAscent + rowDescent + skipHeight, rowDescent + arrayheight)

                // Moves past all spanned columns.
                col += ncols - 1
                ++col
            }

            val first = cellBoxes[row][0]
            // a row holding an h line keeps its own size
            if (first != null && first.getType() == Symbols.AtomTypes.hlineType()) {
                // A row that starts with a line keeps its own height, and no baseline skip follows
                // it.
                ret.add(box)
            } else {
                // The row reports only its content height and depth; the half-skip padding inside
                // the cell boxes is not counted.
                box.setHeight(rowAscent)
                box.setDepth(rowDescent)
                ret.add(box)
                if (row < rows - 1)
                    ret.add(baseskip)
            }
        }

        // add the final row separator
        ret.add(thinExSpace.layout(env))

        // center the array on the axis
        val total = ret.getHeight() + ret.getDepth()
        val fontMetrics = env.getFontMetrics()
        val axisHeight = fontMetrics!!.getAxisHeight(env.getStyle())
        val half = total / 2
        // Splits the total size evenly about the axis. For example, a total of 20 with an axis
        // height of 2.5 gives height 12.5 and depth 7.5.
        ret.setHeight(half + axisHeight)
        ret.setDepth(half - axisHeight)

        return ret
    }
}
