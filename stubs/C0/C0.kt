// Stands in for a shrunk Compose UI class that a callback only type-checks.
package C0

class Q_2
