package app.util.observer;

/** What ObserverRegistry is offered as; its users call nothing through it. */
public interface ObserverSource {
}
