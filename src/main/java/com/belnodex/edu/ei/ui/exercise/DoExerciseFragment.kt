/*
 * Runs a practice exercise. The question set from the navigation arguments is loaded into the view
 * model and shown one question per page in a ViewPager2. The user moves forward with the next
 * button or by choosing an option. On the last page, either action opens an answer sheet that
 * shows which questions are answered, where the user can jump to a page or submit. Submitting
 * turns the selected option keys into UserAnswer objects and passes them to the view model, whose
 * requestState then drives a loading dialog, navigation to the analysis screen or a failure toast.
 */
package com.belnodex.edu.ei.ui.exercise

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ai.edu.ei.view.ToastHelper
import com.bytedance.edu.em.lib.internal.component.tracker.EventTracker
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.FragmentDoExerciseBinding
import com.belnodex.edu.ei.utils.GradeUtils
import com.belnodex.edu.ei.utils.navOptions
import com.belnodex.edu.ei.viewmodel.ExerciseViewModel
import com.belnodex.edu.ei.model.OptionValue
import com.belnodex.edu.ei.model.QuestionStruct
import com.belnodex.edu.ei.model.QuestionsData
import com.belnodex.edu.ei.model.UserAnswer
import com.belnodex.edu.ei.model.UserAnswerOption
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.views.AlertDialogFactory
import com.belnodex.edu.ei.views.LoadingDialog

class DoExerciseFragment : BaseFragment() {
    private lateinit var binding: FragmentDoExerciseBinding
    private lateinit var viewModel: ExerciseViewModel
    private lateinit var args: DoExerciseFragmentArgs
    private var loadingDialog: LoadingDialog? = null

    private lateinit var adapter: FragmentStateAdapter

    /**
     * Asks for confirmation before leaving. Only a positive-button click falls through to the base
     * class exit behaviour; the other button just closes the dialog.
     */
    override fun showExitDialog() {
        AlertDialogFactory.show(
            requireActivity(),
            getString(R.string.exit_practice_tip),
            null,
            getString(R.string.continue_practice),
            getString(R.string.exit),
            true,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    super.showExitDialog()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDoExerciseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the view model and its questions outlive configuration
        // changes but not this fragment.
        viewModel = ViewModelProvider(this)[ExerciseViewModel::class.java]
        args = DoExerciseFragmentArgs.fromBundle(requireArguments())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setBackClickCallback {
            showExitDialog()
        }
        // Each onViewCreated resets questions to the argument object, which also fires the
        // observer below and rebuilds the pager from it.
        viewModel.questions.value = args.questions
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            setupPager(questions)
        }
        viewModel.requestState.observe(viewLifecycleOwner) { state ->
            // 1 = submitting, 2 = submitted, -1 = submit failed
            when (state.state) {
                1 -> {
                    // A new loading dialog is created each time state 1 arrives; states 2 and -1
                    // dismiss whichever one was stored last.
                    loadingDialog = LoadingDialog.show(requireContext())
                }
                2 -> {
                    loadingDialog?.dismiss()
                    // The non-null assertion relies on questions having been set in onViewCreated
                    // before any submit can produce state 2.
                    val data = viewModel.questions.value!!
                    // Pops back to the exercise destination without removing it, so the analysis
                    // screen sits directly above it.
                    findNavController().navigate(
                        ExerciseDirections.actionExerciseToAnalysis(
                            data.recordId, args.chapter, args.grade, args.version, args.term
                        ),
                        navOptions { setPopUpTo(R.id.exercise, false) }
                    )
                }
                -1 -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(), getString(R.string.toast_commit_exercise_failed))
                }
            }
        }
    }

    private fun setupPager(data: QuestionsData) {
        // Passed to every question page. It ignores its position and option arguments and only
        // looks at the pager's current item. For example, with 5 questions, a selection on item 2
        // moves to item 3, while a selection on item 4 opens the answer sheet.
        val onOptionSelected = { position: Int, optionValue: OptionValue ->
            val currentItem = binding.vpQuestion.currentItem
            if (currentItem == adapter.itemCount - 1) {
                showQuestionList(data)
            } else {
                binding.vpQuestion.setCurrentItem(currentItem + 1)
            }

        }
        // The item count and pages come straight from data.question, so a page index is also an
        // index into that list.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return data.question.size
            }

            override fun createFragment(position: Int): Fragment {
                val question = data.question[position]
                return QuestionFragment.newInstance(question).apply { setOnOptionSelected(onOptionSelected) }
            }
        }
        binding.vpQuestion.adapter = adapter
        // On each page selection this updates the title (position 0 of 10 shows "1 / 10"), shows
        // the confirm label only on the last page, and logs a tracking event.
        binding.vpQuestion.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val order =
                    "${position + 1} / ${data.question.size}"
                binding.toolbar.title = order
                if (position == adapter.itemCount - 1) {
                    binding.btnNext.text = getString(R.string.confirm)
                } else {
                    binding.btnNext.text = getString(R.string.next_question)
                }
                EventTracker.track("question_detail", Bundle().apply {
                    putString("page", "question_practice")
                    putString("from_page", "practice_tab")
                    putString("exercise_id", args.questions.recordId)
                    putString("question_id", data.question[position].itemId)
                    putString("chapter", args.chapter)
                    putString("grade", GradeUtils.formatGrade(args.grade))
                    putString("version", args.version)
                    putString("term", args.term)
                    putString("order", order)
                })
            }

        })
        // Uses the same advance-or-open-sheet rule as onOptionSelected, so the button and option
        // taps behave the same on the last page.
        binding.btnNext.setOnClickListener {
            val currentItem = binding.vpQuestion.currentItem
            if (currentItem == adapter.itemCount - 1) {
                showQuestionList(data)
            } else {
                binding.vpQuestion.setCurrentItem(currentItem + 1)
            }
        }
        binding.btnAnswerSheet.setOnClickListener {
            showQuestionList(data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun checkAndSubmit(data: QuestionsData) {
        // Submits at once only when every status is 2; for an empty question list all() is true,
        // so it also submits directly.
        val submit = getAnswerStatuses(data.question).all { it == 2 }
        if (submit) {
            submitUserAnswers(data)
        } else {
            AlertDialogFactory.show(
                requireActivity(),
                "",
                getString(R.string.have_unanswered_question),
                getString(R.string.submit),
                getString(R.string.exit),
                false,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        submitUserAnswers(data)
                    }
                }
            )
        }
    }

    private fun showQuestionList(data: QuestionsData) {
        val answerStatuses = getAnswerStatuses(data.question)
        // The first lambda closes the sheet and jumps the pager to the tapped position; the
        // trailing lambda starts the submit check.
        AnswerSheetDialog.show(
            childFragmentManager,
            answerStatuses as ArrayList<Int>,
            { dialog, position ->
                dialog.dismiss()
                binding.vpQuestion.setCurrentItem(position)
            }) {
            checkAndSubmit(data)
        }
    }

    // 2 = answered, 3 = not answered yet
    private fun getAnswerStatuses(list: List<QuestionStruct>): List<Int> {
        // Only the first option group is checked. A question gets 2 if any value in options[0] is
        // selected and stays 3 otherwise.
        return list.map {
            var status = 3
            it.question.options[0].values.forEach { optionValue ->
                if (optionValue.isSelected) {
                    status = 2
                }
            }
            return@map status
        }
    }

    private fun submitUserAnswers(data: QuestionsData) {
        val userAnswers = ArrayList<UserAnswer>()
        // For each question, collects the keys of selected values across every option group, so an
        // unanswered question is still sent, with an empty key list.
        for (questionStruct in data.question) {
            val selectedIds = ArrayList<String>()
            for (item in questionStruct.question.options) {
                for (option in item.values) {
                    if (option.isSelected) {
                        selectedIds.add(option.key)
                    }
                }
            }
            // itemId and the first answer's uid are parsed with toLong, which throws
            // NumberFormatException on non-numeric text; only answers[0] is used.
            userAnswers.add(
                UserAnswer(
                    questionStruct.itemId.toLong(),
                    questionStruct.itemType,
                    arrayListOf(
                        UserAnswerOption(
                            questionStruct.question.answers[0].answerId,
                            selectedIds,
                            questionStruct.question.answers[0].uid.toLong()
                        )
                    )
                )
            )
        }
        // The outcome comes back through the requestState observer set up in onViewCreated.
        viewModel.submitAnswers(userAnswers, data.recordId)
    }
}
