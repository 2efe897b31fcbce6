// Stand-in for the host type QuestDao keeps.
package app.host

interface Host
