package intents

typealias IntentFactory = factories.IntentFactory
