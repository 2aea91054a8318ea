package edu.core.common.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

/**
 * A page built on a binding: the subclass makes the binding (createBinding) and sets up its views
 * (initView) before its own onViewCreated work.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /**
     * The title bar's back: leaves the page for the one below it, or closes the screen on the
     * last page.
     */
    open fun onBackClick() {
        if (!NavHostFragment.findNavController(this).popBackStack()) {
            requireActivity().finish()
        }
    }
}
