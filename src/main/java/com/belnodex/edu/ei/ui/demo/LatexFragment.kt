package com.belnodex.edu.ei.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.edu.ei.R

class LatexFragment : Fragment() {

    companion object {
        /**
         * Sample inputs covering edge cases: plain text, a lone $, an empty $$ pair, an empty
         * string, repeated entries, and both $…$ and \(…\) delimiters, including some \( openings
         * that close with a bare ).
         */
        private val latexSamples = arrayListOf<String>(
        "测试",
        "美金是\$",
        "\$\$",
        "",
        "5.6 函数 \$y=A\\sin(\\omega x+\\varphi)\$",
        "\$\\sin\\alpha \\pm \\cos\\alpha \$ / \$\\sin\\alpha\\cos\\alpha\$相互计算",
        "4.1.1 \$n\$次方根与分数指数幂",
        "“\$1\$”的代换求最值",
        "由\$xy\$和\$ax+by\$的等式关系求最值",
        "任意/存在\$f(x) \\geq g(x)\$",
        "\$\u0394s=aT^2\$的应用",
        "\$a-t\$图像",
        "\$v-t\$图像中的加速度",
        "\$\u0394x=aT^2\$的应用",
        "任意/存在\$f(x) \\geq g(x)\$",
        "\$v-t\$图像中的加速度",
        "\$\u0394s=aT^2\$的应用",
        "\$a-t\$图像",
        "\$a_{n}=S_{n}-S_{n-1}\$求通项公式",
        "任意\$|f(x_{1}) - f(x_{2})| \\leq a\$",
        "存在\$f(x) \\geq g(x)\$",
        "正态分布的3\$\\sigma\$法则与假设检验",
        "任意/存在\$x_{1}\$、\$x_{2}\$,\$f(x_{1})\$与\$g(x_{2})\$",
        "任意\$x_{1}\$存在\$x_{2}\$,\$f(x_{1})\$=\$g(x_{2})\$",
        "任意\$x_{1}\$存在\$x_{2}\$, \$f(x_{1}) \\leq f(x_{2})\$",
        "任意\$|f(x_{1}) - f(x_{2})| \\leq a\$",
        "若\$m+n=p+q\$，则\$a_{m} \\cdot a_{n}=a_{p} \\cdot a_{q}\$",
        "\$S_{n},S_{2n}-S_{n},S_{3n}-S_{2n}\$成等差数列",
        "若\$m+n=p+q\$，则\$a_{m}+a_{n}=a_{p}+a_{q}\$",
        "由抛物线\$y=ax^2+bx+c\$的图象确定\$a、b、c\$之间的关系",
        "二次函数\$y=ax^2+bx+c\$配成\$y=a(x-h)^2+k\$",
        "由抛物线\$y=ax^2+bx+c\$的图象确定\$a、b、c\$之间的关系",
        "\$\\sin\\alpha \\pm \\cos\\alpha \$ / \$\\sin\\alpha\\cos\\alpha\$相互计算",
        "若\$m+n=p+q\$，则\$a_{m} \\cdot a_{n}=a_{p} \\cdot a_{q}\$",
        "正态分布的\\(3\\sigma)法则与假设检验",
        "函数\\(y=A\\sin(omega x+\\phi))的图象及应用",
        "正态分布的\\(3\\sigma\\)法则与假设检验",
        "函数\\(y=A\\sin(\\omega x+\\phi)\\)的图象及应用",
        "由\\(\\alpha\\)的象限求\\(2\\alpha,\\dfrac{\\alpha}{2}\\)的象限",
        "\\(S_n\\)与\\(a_n\\)的关系",
        "“\\(1\\)”的代换求最值",
        "3.2/3.3 对数函数\\(y=\\log_2 x\\)与\\(y=\\log_a x\\)的图象与性质"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_latex, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The companion list is shared by every instance of this fragment.
        val adapter = LatexAdapter(requireContext(), latexSamples)
        requireView().findViewById<RecyclerView>(R.id.rvData).adapter = adapter

        // The RecyclerView lays out no items until a layout manager is set.
        requireView().findViewById<RecyclerView>(R.id.rvData).layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
