Callback.add=function(v){show('add: '+v);}
Callback.hello=function(v){show('hello: '+v);}
Callback.letters=function(v){show('letters: '+v.join('|'));}
Callback.isEven=function(v){show('isEven: '+v+' ('+typeof v+')');}
Callback.person=function(v){show('person: '+v.name+', '+v.age);}
Callback.people=function(v){show('people: '+v.length+', '+v[0].name+' and '+v[1].name);}
Callback.greet=function(v){show('greet: '+v);}
Callback.visits=function(v){show('visits: '+v);}
