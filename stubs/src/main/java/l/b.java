// Stands in for dagger.MembersInjector (served by com.google.dagger:dagger) under its shrunk name `l.b`: the app's
// generated *MembersInjector / *Injector classes implement it and hold only their static inject* methods (their
// injectMembers is not in the repo), so the shrunk type is a plain marker here.
package l;

public interface b<T> {
}
