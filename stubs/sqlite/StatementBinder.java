// Stand-in for the SQLite support library's query: its SQL and the binding of its arguments.
package sqlite;

public interface StatementBinder {
    String getSql();

    void bindTo(BindableProgram program);
}
