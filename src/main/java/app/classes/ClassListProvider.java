package app.classes;

/** What EmptyClassList is offered as; its users call nothing through it. */
public interface ClassListProvider {
}
