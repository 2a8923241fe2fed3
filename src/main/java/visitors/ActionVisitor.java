package visitors;

/** What an actions.ItemBase reports itself to in handle(). */
public interface ActionVisitor {
}
