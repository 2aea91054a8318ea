package com.velvalix.frame.jalvonia.bean;

import java.util.List;

/**
 * The result of one speech evaluation: the total score as text and the per-word scores of the
 * sentence (English only), as the evaluators fill it and EvaluateManager hands it on.
 */
public class PREvaluateResult {

    public String score;
    public List<EvaluateScoreResult> scoreResults;
}
