/*
 * Shows the outcome of a finished exercise. The fragment reads its navigation arguments and asks
 * its view model to load the report for the record id. When the report LiveData emits, it computes
 * the percent correct, fills the answer sheet, and animates the rate text and the arc progress
 * together. The buttons either log an event and leave through the nav controller, or fetch the
 * questions for the record and navigate to the question report at a chosen starting item. The
 * computed rate is kept in a field so that later click handlers report the same score in their
 * tracking events.
 */
package com.belnodex.edu.ei.ui.exercise

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.FragmentExerciseReportBinding
import com.belnodex.edu.ei.exception.ApiException
import com.belnodex.edu.ei.util.GradeUtils
import com.belnodex.edu.ei.util.LatexFormatter
import com.belnodex.edu.ei.util.NavUtils
import com.belnodex.edu.ei.network.ApiClient
import com.belnodex.edu.ei.model.ExerciseReport
import com.belnodex.edu.ei.model.QuestionsResp
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.views.LoadingDialog
import com.belnodex.edu.ei.viewmodel.ExerciseReportViewModel
import com.ai.edu.ei.view.ToastHelper
import com.bytedance.edu.em.lib.internal.component.event.EventTracker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.math.roundToInt

class ExerciseReportFragment : BaseFragment() {

    private lateinit var binding: FragmentExerciseReportBinding

    private lateinit var args: ExerciseReportFragmentArgs

    private lateinit var viewModel: ExerciseReportViewModel

    /**
     * Held so that onDestroyView can stop a running animation; it is replaced each time a report
     * is shown.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Percent of correct answers from the last shown report, 0 until a report arrives; tracking
     * events read it.
     */
    private var rate: Int = 0

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here stops the update listeners, which write to binding, from running after
        // the view is gone.
        animatorSet?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExerciseReportBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ExerciseReportViewModel::class.java)
        binding.viewModel = viewModel
        // Lets data-binding expressions that use the view model observe its LiveData while the
        // fragment is alive.
        binding.lifecycleOwner = this
        // requireArguments throws if the fragment was created without arguments, so navigation to
        // it must always supply them.
        args = ExerciseReportFragmentArgs.fromBundle(requireArguments())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The practice-again and back buttons share this listener, so both log the
        // "practice_again" action with the current score.
        val backToMain = View.OnClickListener {
            EventTracker.onEvent("question_submit_action", Bundle().apply {
                putString("exercise_id", args.recordId)
                putString("score", rate.toString())
                putString("action", "practice_again")
            })
            navController().f()
        }
        binding.btnPracticeAgain.setOnClickListener(backToMain)
        binding.btnBack.setOnClickListener(backToMain)
        binding.btnCheckAnswer.setOnClickListener {
            openQuestionReport()
        }
        binding.tvKnowledgeName.setLaTeXText(LatexFormatter.format(args.knowledgeName))
        // The observer uses viewLifecycleOwner, so it is removed together with the view.
        viewModel.loadReport(args.recordId)
        viewModel.report.observe(viewLifecycleOwner, Observer { report ->
            showReport(report)
        })
    }

    private fun showReport(report: ExerciseReport) {
        val total = report.getReports().size
        var correctSize = 0
        val statusList = arrayListOf<Int>()
        report.getReports().forEach {
            if (it.isCorrect()) {
                correctSize++
            }
            statusList.add(it.getStatus())
        }
        // Example: 3 correct of 4 gives 0.75 * 100 = 75, and 2 of 3 gives 66.67, rounded to 67.
        // The float factor avoids integer division, which would yield 0 for any partial score.
        rate = ((1.0f * correctSize / total) * 100).roundToInt()

        binding.answerSheet.setItems(statusList)
        // The sheet passes the chosen item to openQuestionReport as the initial selection; the
        // check-answer button uses the default 0.
        binding.answerSheet.setOnAnswerSelectListener {
            openQuestionReport(it)
        }

        val interpolator = AccelerateDecelerateInterpolator()
        // The text counts up from 0, while the arc below starts at its current progress, so on a
        // repeated emission only the text restarts from zero.
        val rateAnimator = ValueAnimator.ofInt(0, rate)
            .setDuration(ANIMATION_DURATION_MS)
            .apply {
            setInterpolator(interpolator)
            addUpdateListener {
                binding.tvRate.text =
                    getString(
                        R.string.user_report_rate,
                        it.animatedValue as Int
                    )
            }
        }

        val progressAnimator = ObjectAnimator.ofInt(
            binding.arcProgress,
            "progress",
            binding.arcProgress.progress,
            rate
        ).apply {
            setInterpolator(interpolator)
            // The stroke color is recomputed on every frame from the animated value, so it follows
            // the value shown at each step rather than only the final rate.
            addUpdateListener {
                val color = GradeUtils.getRateColor(
                    it.animatedValue as Int,
                    requireContext()
                )
                binding.arcProgress.setFinishedStrokeColor(color)
            }
        }.setDuration(ANIMATION_DURATION_MS)
        animatorSet = AnimatorSet().apply {
            // Both animators share the same duration and interpolator, so the number and the arc
            // stay in step.
            playTogether(rateAnimator, progressAnimator)
        }
        animatorSet?.start()

        EventTracker.onEvent("question_submit", Bundle().apply {
            putString("page", "question_report")
            putString("from_page", "question_practice")
            putString("exercise_id", args.recordId)
            putString("score", rate.toString())
        })
    }

    private fun openQuestionReport(initialSelect: Int = 0) {
        // Both callbacks dismiss the dialog before the isAdded check, so it closes even when the
        // fragment has been detached in the meantime.
        val loadingDialog = LoadingDialog.show(requireContext())
        ApiClient.api
            .getQuestions(args.recordId)
            .enqueue(object : Callback<QuestionsResp> {
                override fun onFailure(call: Call<QuestionsResp>, t: Throwable) {
                    loadingDialog.dismiss()
                    // requireContext and getString throw once the fragment is detached, so the
                    // callback returns early.
                    if (!isAdded) return
                    // An ApiException carries its own message; any other failure, such as a
                    // network error, falls back to a generic string.
                    val msg = when (t) {
                        is ApiException -> t.errorMessage
                        else -> getString(R.string.toast_request_failed)
                    }
                    ToastHelper.show(requireContext(), msg)
                }

                override fun onResponse(
                    call: Call<QuestionsResp>,
                    response: Response<QuestionsResp>
                ) {
                    loadingDialog.dismiss()
                    if (!isAdded) return
                    // A success status with an empty body is treated like a failure and only shows
                    // the generic toast.
                    if (response.isSuccessful && response.body() != null) {
                        // Forwards the question data, the starting item and the knowledge, subject
                        // and source arguments; the pop-up option comes from
                        // ReportNavOptionsBuilder.
                        navController().navigate(
                            ExerciseReportFragmentDirections.actionExerciseReportFragmentToQuestionReportFragment(
                                response.body()!!.getData(),
                                initialSelect,
                                args.knowledgeName,
                                args.knowledgeId,
                                args.subjectId,
                                args.fromUrl,
                                "question_report"
                            ),
                            NavUtils.navOptions(ReportNavOptionsBuilder)
                        )
                        // Logged only after the request succeeds and navigation is issued, whereas
                        // the practice-again event is logged before navigating.
                        EventTracker.onEvent("question_submit_action", Bundle().apply {
                            putString("page", "question_report")
                            putString("from_page", "question_practice")
                            putString("exercise_id", args.recordId)
                            putString("score", rate.toString())
                            putString("action", "check_answer")
                        })
                    } else {
                        ToastHelper.show(requireContext(), getString(R.string.toast_request_failed))
                    }
                }
            })
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 600L
    }
}
