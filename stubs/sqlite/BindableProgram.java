// Stand-in for the SQLite support library's program that arguments are bound to.
package sqlite;

public interface BindableProgram {
    void close();
}
