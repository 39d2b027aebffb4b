// Stand-in for an ads SDK task state (a type only).
package app.ads;

public final class TaskState {
}
