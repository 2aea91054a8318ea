/*
 * Shows a read-only review of already answered questions as a swipeable pager, with one
 * QuestionFragment per question, built from the QuestionsData passed in the fragment arguments.
 * onCreateView sets up the binding, view model and arguments, and onViewCreated hands the argument
 * data to the view model and observes it. Each observed value goes to showQuestions, which builds
 * the pager and wires the page callback, the next button and the answer sheet around the same
 * question list. Each page change updates the "n / total" title and the button label, and logs a
 * tracking event.
 */
package com.belnodex.edu.ei.ui.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.edu.em.lib.internal.component.tracker.EventTracker
import com.belnodex.edu.ei.databinding.FragmentDoExerciseBinding
import com.belnodex.edu.ei.model.QuestionsData
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.util.GradeUtils
import com.belnodex.edu.ei.viewmodel.ExerciseAnalysisViewModel

class ExerciseAnalysisFragment :
    BaseFragment() {
    private lateinit var viewModel: ExerciseAnalysisViewModel
    private lateinit var binding: FragmentDoExerciseBinding
    private lateinit var args: ExerciseAnalysisFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These three fields are lateinit, so they must be set here before onViewCreated reads
        // them; requireArguments throws if the fragment was created without arguments.
        binding = FragmentDoExerciseBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProvider(this).get(ExerciseAnalysisViewModel::class.java)
        args = ExerciseAnalysisFragmentArgs.fromBundle(requireArguments())

        return binding.g()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setBackClickCallback { onBackClick() }
        viewModel.questionsData.b(args.questionsData)
        // Every observed value runs showQuestions again, which installs a new adapter and adds
        // fresh page and click handlers for that data.
        viewModel.questionsData.observe(
            J(),
            { data ->
                showQuestions(data)
            })
    }

    private fun showQuestions(data: QuestionsData) {
        val questionList = data.question
        // The count override returns the list size, and the factory override builds the page at
        // index i from that question, always passing the constant 1.
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun b(): Int {
                return questionList.size
            }

            override fun g(i: Int): QuestionFragment {
                return QuestionFragment.QuestionFragmentFactory.newInstance(questionList[i], 1)
            }
        }

        binding.vpQuestion.setAdapter(adapter)
        binding.vpQuestion.a(object : ViewPager2.OnPageChangeCallback() {
            override fun b(position: Int) {
                // Position is zero-based, so the first of five pages gives "1 / 5"; the same
                // string is sent below as the event's order.
                val order = "${position + 1} / ${questionList.size}"
                binding.titleBar.setTitle(
                    order
                )

                // The last question shows a finishing label instead of "next"
                if (position == adapter.b() - 1) {
                    binding.btnNext.text = this@ExerciseAnalysisFragment.a(2131820583)
                } else {
                    binding.btnNext.text = this@ExerciseAnalysisFragment.a(2131820586)
                }
                // The exercise id comes from the arguments' recordId, while the question id comes
                // from the page now shown.
                EventTracker.onEvent("question_detail", Bundle().apply {
                    putString("page", "question_answer")
                    putString("from_page", args.fromPage)
                    putString("exercise_id", args.questionsData.recordId)
                    putString("question_id", questionList[position].itemId)
                    putString("chapter", args.chapter)
                    putString("grade", GradeUtils.formatGrade(args.grade))
                    putString("version", args.version)
                    putString("term", args.term)
                    putString("order", order)
                })
            }
        })
        binding.btnNext.setOnClickListener {
            // With five questions, currentItem 4 equals 5 - 1, so the button leaves the screen; on
            // any earlier page it moves forward by exactly one.
            if (binding.vpQuestion.currentItem == adapter.b() - 1) {
                navController().navigateUp()
            } else {
                binding.vpQuestion.currentItem = binding.vpQuestion.currentItem + 1
            }
        }

        binding.btnAnswerSheet.setOnClickListener {
            // Each question must carry a userAnswer here, since its status is read with a non-null
            // assertion. Choosing a position closes the sheet and jumps the pager there, while
            // completing leaves the screen; editable is false for this review.
            AnswerSheetDialog.AnswerSheetDialogCompanion.show(childFragmentManager, questionList.map {
                it.userAnswer!!.status }, next = {
                dialog, position ->
                dialog.dismiss()
                binding.vpQuestion.currentItem = position
            }, complete = {
                navController().navigateUp()
            }, editable = false)
        }

        // Jump to the requested question once the pager has been laid out
        if (args.position > 0) {
            // Position 0 needs no jump because the pager already starts there; postDelayed runs
            // the jump on the UI thread after 100 ms.
            binding.vpQuestion.postDelayed(Runnable {
                binding.vpQuestion.a(args.position, false)
            }, 100)
        }
    }
}
