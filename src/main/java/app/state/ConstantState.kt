package app.state

import androidx.compose.runtime.State

class ConstantState(override val value: Boolean) : State<Boolean>
