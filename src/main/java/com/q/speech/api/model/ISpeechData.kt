package com.q.speech.api.model

/**
 * 语音 SDK 交给业务方的各类数据（识别文本、对话状态、引擎状态、错误、唤醒、TTS 事件、NLU 结果）的共同类型。
 */
interface ISpeechData
