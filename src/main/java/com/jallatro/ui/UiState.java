package com.jallatro.ui;

/**
 * HUD state object the renderer builds once in state 1; it holds nothing yet.
 */
public final class UiState {
}
