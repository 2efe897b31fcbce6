package app.tokens

sealed interface ComparisonOperator

object LessThan : ComparisonOperator

object LessOrEqual : ComparisonOperator

object GreaterOrEqual : ComparisonOperator

object GreaterThan : ComparisonOperator
